// Stand-in for DiscreteScrollView (com.yarolegovich.discretescrollview), not served: shapes an item by its
// position against the centre (0 centred, -1 one item to the left, 1 one to the right).
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public interface DiscreteScrollItemTransformer {
    void transformItem(View item, float position);
}
