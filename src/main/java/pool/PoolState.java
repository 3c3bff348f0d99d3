package pool;

/**
 * The pool state of a {@link FactoryPools.Poolable} object, kept up to date by its pool.
 */
public abstract class PoolState {

    /** Marked released when the object goes back into its pool and cleared when handed out. */
    public static final class DefaultPoolState extends PoolState {
        /**
         * volatile, so a change made on one thread is seen on another.
         */
        public volatile boolean released;
    }
}
