/*
 * Pairs a book id with its modify-time string; no logic.
 */
package jalrorix.booksdk.bean;

public class BookUpdate {
    public String bookid;
    public String modifytime;
}
