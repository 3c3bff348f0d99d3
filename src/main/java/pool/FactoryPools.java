package pool;

import android.util.Log;

import androidx.core.util.Pools;

/**
 * Provides factories for creating pools of {@link Poolable} objects.
 */

public final class FactoryPools {
  private static final String TAG = "FactoryPools";

  /**
   * Shared no-op resetter. The unchecked cast in create() is harmless because reset() never
   * touches its argument.
   */
  public static final Resetter<Object> EMPTY_RESETTER =
      new Resetter<Object>() {
        @Override
        public void reset(Object object) {
          // Do nothing.
        }
      };

  /** Create a new {@link Pools.Pool} of the given size that does not reset released objects.  */
  public static <T extends Poolable> Pools.Pool<T> create(
      int size, Factory<T> factory) {
    // Released objects keep their fields as they were, so callers must reinitialise whatever acquire()
    // hands out.
    return new TrackingPool<>(new Pools.SimplePool<T>(size), factory, (Resetter<T>) (Resetter<?>) EMPTY_RESETTER);
  }

  /**
   * An object whose pool state is marked as released or in use by a {@link TrackingPool}.
   */
  public interface Poolable {
    /** Returns the {@link PoolState} for the instance. */
    PoolState getPoolState();
  }

  /**
   * A callback that creates an instances of an object that can be stored in a {@link Pools.Pool}.
   */
  public interface Factory<T> {
    /** Create a new instance of T.  */
    T create();
  }

  /**
   * A callback that resets state on an instance of an object before its released into a {@link
   * Pools.Pool}.
   */
  public interface Resetter<T> {
    /** Reset the instance to a known state.  */
    void reset(T object);
  }

  /**
   * A pool that wraps another pool, creates new objects with a factory when the wrapped pool is
   * empty and keeps the pool state of {@link Poolable} objects up to date.
   */
  public static final class TrackingPool<T> implements Pools.Pool<T> {
    public final Factory<T> factory;
    public final Pools.Pool<T> pool;
    public final Resetter<T> resetter;

    public TrackingPool(Pools.Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
      this.pool = pool;
      this.factory = factory;
      this.resetter = resetter;
    }

    @Override
    public T acquire() {
      // A null from the wrapped pool is replaced by a new factory instance, so this returns null
      // only if the factory does.
      T result = pool.acquire();
      if (result == null) {
        result = factory.create();
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
          Log.v(TAG, "Created new " + result.getClass());
        }
      }
      // Poolable instances must hold a PoolState.DefaultPoolState or this cast throws. The flag is
      // cleared on every hand-out, pooled or new.
      if (result instanceof FactoryPools.Poolable) {
        ((PoolState.DefaultPoolState) ((FactoryPools.Poolable) result)
            .getPoolState()).released = false;
      }
      return result;
    }

    @Override
    public boolean release(T instance) {
      // The released flag is set before the reset and stays set even if the wrapped pool refuses
      // the instance.
      if (instance instanceof FactoryPools.Poolable) {
        ((PoolState.DefaultPoolState) ((Poolable) instance)
            .getPoolState()).released = true;
      }
      resetter.reset(instance);
      return pool.release(instance);
    }
  }
}
