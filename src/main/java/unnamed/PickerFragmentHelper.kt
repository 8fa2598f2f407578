/*
 * Shows an image picker from a Fragment or an activity through a view-less ImagePickerFragment
 * tagged "picker", keeping one per FragmentManager. The first call adds a new fragment carrying
 * the isCircle argument. Later calls update isCircle on the existing fragment and call
 * launchImagePicker. Every call then registers a listener on the "result" key that passes the
 * PickedImage to the callback, replacing any earlier listener for that key.
 */
package unnamed

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * 显示图片选择器
 *
 * @param isCircle 是否圆形
 * @param callback 结果回调
 */
fun Fragment.showCirclePicker(isCircle: Boolean, callback: (PickedImage) -> Unit) {
    val pickerFragment = childFragmentManager.findFragmentByTag("picker") as? ImagePickerFragment
    if (pickerFragment == null) {
        val newFragment = ImagePickerFragment()
        newFragment.arguments = bundleOf("isCircle" to isCircle)
        childFragmentManager.beginTransaction()
            .add(newFragment, "picker")
            .commitNow()
    } else {
        pickerFragment.isCircle = isCircle
        pickerFragment.launchImagePicker()
    }
    childFragmentManager.setFragmentResultListener("result", this, PickerResultListener(callback, 0))
}


/**
 * Activity 版本的图片选择器
 *
 * @param isCircle 是否圆形
 * @param callback 结果回调
 */
fun FragmentActivity.showCirclePickerForActivity(isCircle: Boolean, callback: (PickedImage) -> Unit) {
    val pickerFragment = supportFragmentManager.findFragmentByTag("picker") as? ImagePickerFragment
    if (pickerFragment == null) {
        val newFragment = ImagePickerFragment()
        newFragment.arguments = bundleOf("isCircle" to isCircle)
        supportFragmentManager.beginTransaction()
            .add(newFragment, "picker")
            .commitNow()
    } else {
        pickerFragment.isCircle = isCircle
        pickerFragment.launchImagePicker()
    }
    supportFragmentManager.setFragmentResultListener("result", this, ResultRelayListener(callback, 1))
}
