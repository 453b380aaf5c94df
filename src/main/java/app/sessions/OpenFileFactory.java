/*
 * Wraps the OpenFile constructor as a one-argument Kotlin function, so SftpOpenRequestFactory can
 * pass it as the factory that turns a local path into a request. The shared INSTANCE holds no
 * state. invoke casts its argument to String, and create throws on null.
 */
package app.sessions;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

// Helper factory for creating OpenFile
final class OpenFileFactory extends FunctionReferenceImpl implements Function1 {
    public static final OpenFileFactory INSTANCE = new OpenFileFactory();

    OpenFileFactory() {
        super(1, SftpOpenRequestFactory.OpenRequest.OpenFile.class, "<init>", "<init>(Ljava/lang/String;)V", 0);
    }

    @Override
    public Object invoke(Object p0) {
        return create((String) p0);
    }

    public final SftpOpenRequestFactory.OpenRequest.OpenFile create(String p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return new SftpOpenRequestFactory.OpenRequest.OpenFile(p0);
    }
}
