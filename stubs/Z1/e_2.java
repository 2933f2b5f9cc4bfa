// Stand-in for the shrunk immutable-list helper the billing library bundles (Z1.e_2.q = a list of one element).
package Z1;

import java.util.Collections;
import java.util.List;

public final class e_2 {
    public static <E> List<E> q(E element) {
        return Collections.singletonList(element);
    }
}
