/*
 * Turns a Throwable into a message resource ID and picks where an error message goes. Callers
 * register exception classes against resource IDs with chained addMapping calls.
 * resolveMessageResId asks that mapping and falls back to the default resource ID given to the
 * constructor. getErrorView returns the MessageBus set through setErrorView, or the default bus
 * when none was set.
 */
package unnamed;

import android.content.res.Resources;

public class ErrorInfoBuilder {
    public String errorMessage;
    public MessageBus errorView;
    public final ThrowableMessageMap exceptionMapping;
    public final Resources resources;
    public final int emptyResId;
    public final int defaultMessageResId;
    public int messageResId;
    public boolean enabled = true;
    public Class<?> exceptionClass;

    public ErrorInfoBuilder(Resources resources, int emptyMessageResId, int defaultMessageResourceId) {
        this.resources = resources;
        this.emptyResId = emptyMessageResId;
        this.defaultMessageResId = defaultMessageResourceId;
        this.exceptionMapping = new ThrowableMessageMap();
    }

    /**
     * Returns this, so several mappings can be chained onto the constructor call.
     */
    public ErrorInfoBuilder addMapping(Class<? extends Throwable> cls, int i) {
        this.exceptionMapping.put(cls, i);
        return this;
    }

    public void disable() {
        this.enabled = false;
    }

    public MessageBus getErrorView() {
        if (this.errorView != null) {
            return this.errorView;
        }
        return MessageBus.getDefault();
    }

    /**
     * A null lookup means no mapping applies. The result is then the default ID, so this method
     * returns either a mapped ID or defaultMessageResId and never emptyResId.
     */
    public int resolveMessageResId(Throwable throwable) {
        Integer mapped = this.exceptionMapping.lookup(throwable);
        if (mapped != null) {
            return mapped.intValue();
        }
        String str = MessageBus.TAG;
        new StringBuilder().append("No specific message ressource ID found for ").append(throwable).toString();
        return this.defaultMessageResId;
    }

    public void setMessageResId(int i) {
        this.messageResId = i;
    }

    public void setExceptionClass(Class<?> cls) {
        this.exceptionClass = cls;
    }

    public void setErrorView(MessageBus messageBus) {
        this.errorView = messageBus;
    }

    public void setErrorMessage(String message) {
        this.errorMessage = message;
    }
}
