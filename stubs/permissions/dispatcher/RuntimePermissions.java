// Stand-in for permissions.dispatcher.RuntimePermissions (the served 4.x takes AndroidX fragments only): marks a
// class whose permission requests go through a *PermissionsDispatcher. The app's dispatchers are written by
// hand, so no processor reads it.
package permissions.dispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface RuntimePermissions {
}
