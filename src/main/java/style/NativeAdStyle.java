package style;

/**
 * The look of a native ad view. The app uses the template's own look, so nothing is set here.
 */
public final class NativeAdStyle {
}
