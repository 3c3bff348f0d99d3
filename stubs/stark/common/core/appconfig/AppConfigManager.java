package stark.common.core.appconfig;

import android.content.Context;

/**
 * Stand-in for the maker's ad configuration: ads stay off unless a test's own call turns its
 * config on, and no purchase ever removes them.
 */
public class AppConfigManager {

    private static final AppConfigManager INSTANCE = new AppConfigManager();

    public final AFTConfig config = new AFTConfig();

    public static AppConfigManager l() {
        return INSTANCE;
    }

    /** Whether the user bought the removal of ads: never here. */
    public boolean d(Context context) {
        return false;
    }

    /** The ad configuration of the given kind of list. */
    public AFTConfig e(int type) {
        return config;
    }

    public static class AFTConfig {
        public boolean adEnable;
        public int rate;

        public int getRate() {
            return rate;
        }

        public boolean isADEnable() {
            return adEnable;
        }
    }
}
