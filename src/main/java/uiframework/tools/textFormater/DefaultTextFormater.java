package uiframework.tools.textFormater;

/**
 * <p>Title: 字符串格式化器，什么都不做</p>
 */

public class DefaultTextFormater extends TextFormater {

    public DefaultTextFormater() {
    }

    private static final long serialVersionUID = -5839130347902690981L;

    /**
     * Returns the input unchanged, including null.
     */
    public String format(String str) {
        return str;
    }
}
