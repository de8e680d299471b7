/*
 * Marks a type or member as part of the SDK's public surface for games. It carries no behaviour.
 */
package api;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.CLASS)
public @interface ApiDescriptor {
}
