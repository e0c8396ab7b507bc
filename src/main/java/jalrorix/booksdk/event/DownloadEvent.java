/*
 * Holds one public page index, which the constructor sets.
 */
package jalrorix.booksdk.event;

public class DownloadEvent {

    public int pageIndex;

    public DownloadEvent(int pageIndex) {
        this.pageIndex = pageIndex;
    }
}
