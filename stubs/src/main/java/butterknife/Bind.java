// Stand-in for ButterKnife 7's field annotation (butterknife.Bind), which the served ButterKnife 10 renamed BindView.
// Three of the older version's screens still carry it; their checked-in *_ViewBinding classes do the binding.
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface Bind {
    int[] value();
}
