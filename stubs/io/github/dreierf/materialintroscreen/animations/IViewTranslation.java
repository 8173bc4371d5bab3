// Stand-in for the material-intro-screen library, which the registry does not serve: moves or
// fades a view by the progress of a slide change, from 0 to 1.
package io.github.dreierf.materialintroscreen.animations;

import android.view.View;

public interface IViewTranslation {
    void translate(View view, float percentage);
}
