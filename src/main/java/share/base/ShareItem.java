package share.base;

/**
 * One entry of the share sheet: its label, its icon, and what a tap does.
 */
public interface ShareItem {

    String getName();

    int getIconRes();

    void onClick();
}
