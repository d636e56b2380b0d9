/*
 * Callback that receives the Observer involved when a subscription is made.
 */
package unnamed;

public interface SubscribeListener {

  void onSubscribe(Observer observer);
}
