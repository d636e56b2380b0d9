package unnamed;

/**
 * EventBus 传递的事件，内容是事件名（见 EventKeys）
 */
public class EventMessage {

    private final String message;

    public EventMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
