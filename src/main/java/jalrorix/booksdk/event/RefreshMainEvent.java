/*
 * Describes a refresh request whose refreshType holds one of the three REFRESH/JUMP constants, set
 * by every constructor; type and select_index are set only by the three-argument form.
 */
package jalrorix.booksdk.event;

public class RefreshMainEvent {

    public static final int REFRESH_AND_JUMP = 0;
    public static final int REFRESH_NO_JUMP = 1;
    public static final int NO_REFRESH_JUMP = 2;


    public static final int TYPE_TAB = 0;
    public static final int TYPE_USER = 1;
    public static final int TYPE_BOOK = 2;

    public int refreshType;
    public String user_id;
    public int select_index;
    public int type;

    public RefreshMainEvent(String user_id) {
        this.refreshType = REFRESH_NO_JUMP;
        this.user_id = user_id;
    }

    /**
     * Leaves type and select_index at 0, which equals TYPE_TAB for type.
     */
    public RefreshMainEvent() {
        this.refreshType = NO_REFRESH_JUMP;
    }

    public RefreshMainEvent(int refreshType, int select_index, int type) {
        this.refreshType = refreshType;
        this.select_index = select_index;
        this.type = type;
    }
}
