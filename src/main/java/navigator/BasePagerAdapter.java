package navigator;

/** The base of the adapters that give a pager's tab bar its titles. */
public abstract class BasePagerAdapter {
}
