/*
 * The pair is itself a Request2, so it can sit under a parent LoadCoordinator and be nested like a
 * single request. Each permission check asks the parent about the whole pair first, then accepts
 * only the primary, or the fallback once the primary has failed. State queries go to whichever
 * request is active, and begin, clear and recycle are forwarded to the two children. setRequests
 * must run before most methods, because they dereference both fields without a null check.
 */
package unnamed;

import android.support.annotation.Nullable;

/**
 * 协调主请求与备用请求的组合类:
 * <p>1. 主请求先执行.
 * <p>2. 主请求失败时, 若备用请求未在运行, 则启动备用请求.
 * <p>3. 备用请求也失败时, 通知上级协调者.
 * <p>主请求失败后, 各状态查询转交备用请求.
 */
public final class PairRequestCoordinator implements LoadCoordinator, Request2 {

    /**
     * Both stay null until setRequests is called; there is no constructor path that fills them.
     */
    private Request2 primaryRequest;
    private Request2 fallbackRequest;
    /**
     * Null makes this pair top-level: every parent check then passes and success or failure is not
     * forwarded anywhere.
     */
    @Nullable
    private final LoadCoordinator parentCoordinator;

    public PairRequestCoordinator(@Nullable LoadCoordinator parentCoordinator) {
        this.parentCoordinator = parentCoordinator;
    }

    public void setRequests(Request2 primary, Request2 fallback) {
        primaryRequest = primary;
        fallbackRequest = fallback;
    }

    /** {@inheritDoc} */
    @Override
    public boolean canSetImage(Request2 request) {
        // The parent is asked about this pair as a whole, not about the child request, so an
        // ancestor can veto either child.
        return parentCanSetImage() && isPrimaryOrFallback(request);
    }

    private boolean isPrimaryOrFallback(Request2 request) {
        // The primary always qualifies; the fallback qualifies only after primary.isFailed() is
        // true, so a fallback that finishes early while the primary still runs cannot set its
        // image.
        return request.equals(primaryRequest)
                || (primaryRequest.isFailed() && request.equals(fallbackRequest));
    }

    private boolean parentCanSetImage() {
        return parentCoordinator == null || parentCoordinator.canSetImage(this);
    }

    /** {@inheritDoc} */
    @Override
    public boolean canNotifyStatus(Request2 request) {
        return parentCanNotifyStatus() && isPrimaryOrFallback(request);
    }

    private boolean parentCanNotifyStatus() {
        return parentCoordinator == null || parentCoordinator.canNotifyStatus(this);
    }

    /** {@inheritDoc} */
    @Override
    public boolean canNotifyFailure(Request2 request) {
        return parentCanNotifyFailure() && isPrimaryOrFallback(request);
    }

    private boolean parentCanNotifyFailure() {
        return parentCoordinator == null || parentCoordinator.canNotifyFailure(this);
    }

    @Override
    public boolean isAnyResourceSet() {
        // True if any ancestor already holds a resource or the active child (the fallback once the
        // primary has failed) does.
        return parentIsAnyResourceSet() || isResourceSet();
    }

    private boolean parentIsAnyResourceSet() {
        return parentCoordinator != null && parentCoordinator.isAnyResourceSet();
    }

    /** {@inheritDoc} */
    @Override
    public void onRequestSuccess(Request2 request) {
        // Success of either child is reported upward as success of the pair.
        if (parentCoordinator != null) {
            parentCoordinator.onRequestSuccess(this);
        }
    }

    /** {@inheritDoc} */
    @Override
    public void onRequestFailed(Request2 request) {
        // A failure from any request other than the fallback starts the fallback if it is idle and
        // stops here, so the parent never hears of a primary failure; only a fallback failure
        // travels up.
        if (!request.equals(fallbackRequest)) {
            if (!fallbackRequest.isRunning()) {
                fallbackRequest.begin();
            }
            return;
        }

        if (parentCoordinator != null) {
            parentCoordinator.onRequestFailed(this);
        }
    }

    /** {@inheritDoc} */
    @Override
    public boolean isEquivalentTo(Request2 request) {
        if (!(request instanceof PairRequestCoordinator)) {
            return false;
        }
        PairRequestCoordinator other = (PairRequestCoordinator) request;
        // Children are compared position by position: primary with primary, fallback with
        // fallback.
        return primaryRequest.isEquivalentTo(other.primaryRequest)
                && fallbackRequest.isEquivalentTo(other.fallbackRequest);
    }

    /** {@inheritDoc} */
    @Override
    public void clear() {
        primaryRequest.clear();
        // 备用请求仅在运行时清除
        if (fallbackRequest.isRunning()) {
            fallbackRequest.clear();
        }
    }

    /** {@inheritDoc} */
    @Override
    public void recycle() {
        primaryRequest.recycle();
        fallbackRequest.recycle();
    }

    /** {@inheritDoc} */
    @Override
    public void begin() {
        // Only the primary is started here; the fallback is started only from onRequestFailed.
        if (!primaryRequest.isRunning()) {
            primaryRequest.begin();
        }
    }

    /** {@inheritDoc} */
    @Override
    public boolean isRunning() {
        // For example, if the primary has failed and the fallback is loading, this reports true
        // from the fallback.
        return (primaryRequest.isFailed() ? fallbackRequest : primaryRequest).isRunning();
    }

    /** {@inheritDoc} */
    @Override
    public boolean isComplete() {
        return (primaryRequest.isFailed() ? fallbackRequest : primaryRequest).isComplete();
    }

    /** {@inheritDoc} */
    @Override
    public boolean isFailed() {
        // Both children must have failed; a failed primary with a running fallback gives false.
        return primaryRequest.isFailed() && fallbackRequest.isFailed();
    }

    /** {@inheritDoc} */
    @Override
    public boolean isResourceSet() {
        return (primaryRequest.isFailed() ? fallbackRequest : primaryRequest).isResourceSet();
    }

    /** {@inheritDoc} */
    @Override
    public boolean isCleared() {
        return (primaryRequest.isFailed() ? fallbackRequest : primaryRequest).isCleared();
    }

}
