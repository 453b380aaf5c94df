/*
 * Declares the state that travels with captured events: the level, user, request, tags, extras,
 * fingerprint, breadcrumbs, attachments and feature flags. It also covers the active transaction
 * and span, the session, the replay id, the propagation context and the bound client. Several
 * members take callbacks, such as withTransaction, withSession and withPropagationContext, so that
 * the caller can work on the current value.
 */
package io.sentry;

import io.sentry.protocol.Contexts;
import io.sentry.protocol.Request;
import io.sentry.protocol.SentryId;
import io.sentry.protocol.User;

import java.util.List;
import java.util.Map;
import java.util.Queue;

public interface Scope {
    Contexts getContexts();

    String getTransactionName();

    void setLevel(SentryLevel level);

    List getFingerprint();

    String getScreen();

    void clearTransaction();

    /**
     * Sets the transaction object. The String overload below takes only a name.
     */
    void setTransaction(ITransaction transaction);

    Session endSession();

    SentryId getReplayId();

    PropagationContext getPropagationContext();

    void addAttachment(Attachment attachment);

    void setScreen(String screen);

    ITransaction getTransaction();

    List getAttachments();

    void bindClient(ISentryClient client);

    /**
     * Passes the current propagation context to the callback and returns a PropagationContext.
     */
    PropagationContext withPropagationContext(BaseScope.PropagationContextCallback callback);

    void withTransaction(BaseScope.TransactionCallback callback);

    void setReplayId(SentryId replayId);

    List getEventProcessors();

    void setPropagationContext(PropagationContext propagationContext);

    void setTransaction(String transactionName);

    void addBreadcrumb(Breadcrumb breadcrumb);

    void setTag(String key, String value);

    void clear();

    /**
     * Returns another Scope. How deeply it copies is up to each implementation.
     */
    Scope clone();

    ISpan getSpan();

    void setUser(User user);

    Request getRequest();

    Map getExtras();

    User getUser();

    void clearBreadcrumbs();

    /**
     * Same as the single-argument form, but carries a Hint alongside the breadcrumb.
     */
    void addBreadcrumb(Breadcrumb breadcrumb, Hint hint);

    /**
     * Links a throwable to a span and a transaction name.
     */
    void setSpanContext(Throwable throwable, ISpan span, String transactionName);

    FeatureFlags getFlags();

    SentryLevel getLevel();

    Session getSession();

    void setSdkInfo(SdkInfo sdkInfo);

    SdkInfo getSdkInfo();

    void setLastEventId(SentryId lastEventId);

    /**
     * Returns a BaseScope.SessionPair rather than a single Session.
     */
    BaseScope.SessionPair startSession();

    void setFlags(FeatureFlags flags);

    Queue getBreadcrumbs();

    Session withSession(BaseScope.SessionCallback callback);

    Map getTags();

    List getScopeObservers();
}
