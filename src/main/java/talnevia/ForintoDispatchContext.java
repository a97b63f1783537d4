/*
 * Shared, mutable nesting depth and variables that an iteration exposes to commands it dispatches.
 */
package talnevia;

import java.util.Collections;
import java.util.Map;

public class ForintoDispatchContext {

    public int depth = 0;

    public Map<String, String> inheritedVars = Collections.emptyMap();
}
