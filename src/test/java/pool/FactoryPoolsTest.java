package pool;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.core.util.Pools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FactoryPoolsTest {

    static class Item implements FactoryPools.Poolable {
        final PoolState.DefaultPoolState state = new PoolState.DefaultPoolState();

        @Override
        public PoolState getPoolState() {
            return state;
        }
    }

    @Test
    public void handsOutFactoryMadeObjectsAndTracksTheirState() {
        Pools.Pool<Item> pool = FactoryPools.create(1, Item::new);
        Item first = pool.acquire();
        assertFalse(first.state.released);
        // True means the pool kept the object.
        assertTrue(pool.release(first));
        assertTrue(first.state.released);
        // A kept object is handed out again before the factory is asked, and acquiring it clears
        // released.
        assertSame(first, pool.acquire());
        assertFalse(first.state.released);
        // The pool is empty now, so the factory makes a new one.
        assertNotSame(first, pool.acquire());
        // A full pool refuses the object, which is marked released all the same.
        Item other = new Item();
        // Fills the single slot so that the next release meets a full pool.
        pool.release(first);
        assertFalse(pool.release(other));
        assertTrue(other.state.released);
    }
}
