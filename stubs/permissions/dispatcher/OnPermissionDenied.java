// Stand-in for permissions.dispatcher.OnPermissionDenied (the served 4.x takes AndroidX fragments only): marks
// the method that runs when the permissions are denied. The app's dispatchers call the marked methods by hand,
// so no processor reads it.
package permissions.dispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface OnPermissionDenied {
    String[] value();
}
