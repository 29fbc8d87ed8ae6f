package androidx.core.app;

/**
 * The speech module's base for its background work (the widget update): AndroidX's JobIntentService, under the
 * module's own name in AndroidX's package.
 */
public abstract class SpeechJobIntentService extends JobIntentService {
}
