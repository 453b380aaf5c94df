package app.signin;

import q1.h_2;

import ru.Function2;

public final class ComposableSingletonsVerifyByEmail {
	/**
	 * Each field wraps a stateless lambda once with a fixed key, so the same instance is reused on
	 * every recomposition.
	 */
	public static final ComposableSingletonsVerifyByEmail INSTANCE = new ComposableSingletonsVerifyByEmail();
	private static Function2 verifyIconLambda = h_2.b(-1226352569, false, VerifyIconLambda.INSTANCE);
	private static Function2 verifyByEmailLambda = h_2.b(-1342807693, false, VerifyByEmailScreenLambda.INSTANCE);
	private static Function2 previewVerifyByEmailLambda = h_2.b(2032929145, false, PreviewVerifyByEmailLambda.INSTANCE);

    public final Function2 getVerifyIconLambda() {
        return verifyIconLambda;
    }
}
