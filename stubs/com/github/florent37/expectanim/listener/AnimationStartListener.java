/* Stand-in for ExpectAnim's AnimationStartListener (com.github.florent37.expectanim, not served). */
package com.github.florent37.expectanim.listener;

import com.github.florent37.expectanim.ExpectAnim;

public interface AnimationStartListener {
    void onAnimationStart(ExpectAnim expectAnim);
}
