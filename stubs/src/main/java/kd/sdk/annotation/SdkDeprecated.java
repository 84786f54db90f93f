// Stand-in for the host platform, written from this project's callers.
package kd.sdk.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a type or member as deprecated in the public SDK. */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface SdkDeprecated {
}
