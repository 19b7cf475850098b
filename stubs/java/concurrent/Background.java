// Stand-in for a Firebase executor qualifier (firebase-annotations; no Firebase host here): marks
// the executor for long-running background work.
package concurrent;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Background {
}
