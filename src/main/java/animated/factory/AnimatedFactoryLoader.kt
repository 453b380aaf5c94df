/*
 * Builds an AnimatedFactory by reflection: it looks up an implementation class by its fully
 * qualified name, finds its eight-parameter constructor and calls it with the caller's arguments
 * in the same order. Any throwable from lookup, construction or the cast is swallowed, so callers
 * get null instead of an exception and must handle a missing factory.
 */
package animated.factory

import com.facebook.imagepipeline.animated.factory.AnimatedFactory
import java.util.concurrent.ExecutorService
import com.facebook.common.executors.SerialExecutorService
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory
import com.facebook.imagepipeline.cache.CountingMemoryCache
import com.facebook.cache.common.CacheKey
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.core.ExecutorSupplier

object AnimatedFactoryLoader {

    private var initialized: Boolean = false

    @Suppress("LongParameterList", "FunctionParameterNaming")
    @JvmStatic
    fun createAnimatedFactory(
        platformBitmapFactory: PlatformBitmapFactory,
        executorSupplier: ExecutorSupplier,
        countingMemoryCache: CountingMemoryCache<CacheKey, CloseableImage>,
        isFrameCacheEnabled: Boolean,
        isPrefetchEnabled: Boolean,
        frameCacheSize: Int,
        prefetchCount: Int,
        serviceForAnimatedImages: ExecutorService,
    ): AnimatedFactory? {
        // The reflective path runs only while initialized is false; otherwise the method falls
        // straight through to null.
        if (!initialized) {
            try {
                val fqcn = "com.facebook.fresco.animation.factory.AnimatedFactoryV2Impl"
                // If the class is absent from the classpath, Class.forName throws
                // ClassNotFoundException, which the catch below absorbs.
                val clazz = Class.forName(fqcn)
                // Boolean::class.java and Int::class.java resolve to primitive boolean and int, so
                // the target constructor must declare primitives. Its last parameter is
                // SerialExecutorService, so serviceForAnimatedImages must be one, or newInstance
                // throws.
                val constructor =
                    clazz.getConstructor(
                        PlatformBitmapFactory::class.java,
                        ExecutorSupplier::class.java,
                        CountingMemoryCache::class.java,
                        Boolean::class.java,
                        Boolean::class.java,
                        Int::class.java,
                        Int::class.java,
                        SerialExecutorService::class.java,
                    )
                // The cast to AnimatedFactory can throw ClassCastException; the catch handles that
                // too.
                return constructor.newInstance(
                    platformBitmapFactory,
                    executorSupplier,
                    countingMemoryCache,
                    isFrameCacheEnabled,
                    isPrefetchEnabled,
                    frameCacheSize,
                    prefetchCount,
                    serviceForAnimatedImages,
                ) as AnimatedFactory
            } catch (t: Throwable) {
                // Any failure to load or construct the implementation is ignored.
            }
        }
        // Reached when initialized is true or after any caught failure.
        return null
    }
}
