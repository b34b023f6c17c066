/*
 * Hosts one of two child pages in a frame according to the current user's shop level, with zero
 * choosing one and any other value the other. The page is picked on lazy load and again on each
 * user event delivered on the main thread. Two other events refetch the current user, store it,
 * then broadcast a user-info-changed script to every web fragment. Fetch failures are ignored.
 */
package com.rs.yunstone.fragment

import androidx.fragment.app.Fragment
import com.rs.yunstone.R
import com.rs.yunstone.databinding.FragmentNewFifthParentBinding
import com.rs.yunstone.helper.FragmentStack
import com.rs.yunstone.helper.UserHelper
import com.rs.yunstone.http.CallBack
import com.rs.yunstone.model.Events
import com.rs.yunstone.model.User
import com.rs.yunstone.tpl.ViewBindingFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NewFifthParentFragment :
    ViewBindingFragment<FragmentNewFifthParentBinding>() {

    companion object {
        fun newInstance() = NewFifthParentFragment()
    }

    /**
     * Null until the first load; its type is compared with the shop level to decide whether a swap
     * is needed.
     */
    var currentFragment: Fragment? = null

    override fun init() {
    }

    override fun lazyLoad() {
        setContentFragment()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.UserEvent) {
        setContentFragment()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.CallUserUpdateEvent) {
        // The stored user is replaced before web fragments are told about the change.
        User.updateCurrentUser(object : CallBack<User>() {
            public override fun onNext(user: User) {
                UserHelper.get().updateUser(user)
                FragmentStack.get().callAllWebFragmentPerformJs(
                    "javascript:ls._broadcastCallback('USER_INFO_CHANGE','');"
                )
            }

            // Errors are swallowed, so the stored user stays as it was.
            public override fun _onError(errorMsg: String) {
            }
        })

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.RefreshPersonalPageEvent) {
        // Same refresh as the user-update event.
        User.updateCurrentUser(object : CallBack<User>() {
            public override fun onNext(user: User) {
                UserHelper.get().updateUser(user)
                FragmentStack.get().callAllWebFragmentPerformJs(
                    "javascript:ls._broadcastCallback('USER_INFO_CHANGE','');"
                )
            }

            public override fun _onError(errorMsg: String) {
            }
        })

    }


    // Shows the page matching the user's shop level, swapping it only when the level has changed
    private fun setContentFragment() {
        // With no stored user, nothing is shown or swapped.
        val user = UserHelper.get().user ?: return
        if (null != currentFragment) {
            // Example: NewFifthFragment is shown and shopLevel is 2, so it is replaced by
            // MineFragmentShopOpened.
            if (currentFragment is NewFifthFragment && user.shopLevel != 0) {
                currentFragment = MineFragmentShopOpened.newInstance()
                childFragmentManager.beginTransaction()
                    .replace(R.id.flNewFifthParent, currentFragment!!).commitAllowingStateLoss()
                return
            }

            if (currentFragment is MineFragmentShopOpened && user.shopLevel == 0) {
                currentFragment = NewFifthFragment.newInstance()
                childFragmentManager.beginTransaction()
                    .replace(R.id.flNewFifthParent, currentFragment!!).commitAllowingStateLoss()
                return
            }

            // Reached only when the shown page already fits the level, for example shopLevel 3
            // with MineFragmentShopOpened. Listeners are notified instead of the child being
            // rebuilt.
            EventBus.getDefault().post(Events.LevelChangeEvent())
        } else {
            // First load: level 0 picks NewFifthFragment, and any other level picks
            // MineFragmentShopOpened.
            currentFragment =
                if (user.shopLevel == 0) NewFifthFragment.newInstance() else MineFragmentShopOpened.newInstance()
            childFragmentManager.beginTransaction()
                .replace(R.id.flNewFifthParent, currentFragment!!).commitAllowingStateLoss()
        }


    }
}
