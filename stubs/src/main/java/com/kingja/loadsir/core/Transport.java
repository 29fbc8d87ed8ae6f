// Stand-in for LoadSir (com.kingja.loadsir), not served: adjusts a state's view once it exists.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;

public interface Transport {
    void order(Context context, View view);
}
