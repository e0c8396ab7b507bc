/*
 * Has no fields, so only its type tells it apart from other events.
 */
package jalrorix.booksdk.event;

public class ExModeChangeEvent {
}
