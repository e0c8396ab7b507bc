/*
 * The constructor sets only eventType; bookId and duration stay null and 0 until assigned.
 */
package jalrorix.booksdk.event;

public class SdkEvent {
    public static final int EVENT_CLOSE = 1;
    public int eventType;

    public String bookId;
    public int duration;

    public SdkEvent(int eventType) {
        this.eventType = eventType;
    }
}
