package config;

/** The gallery's selection settings; the nine-item cap stands in its click listener. */
public class SelectConfig {

    private static final SelectConfig INSTANCE = new SelectConfig();

    public static SelectConfig getInstance() {
        return INSTANCE;
    }
}
