/*
 * Declares no members, so an instance carries nothing beyond its type.
 */
package jalrorix.booksdk.event;

public class VideoEvent {

}
