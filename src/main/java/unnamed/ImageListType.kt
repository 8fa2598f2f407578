/*
 * Empty BindingHolder subclass that fixes its type argument to a list of Image.
 */
package unnamed

import com.tellevia.talky.bean.group.Image

class ImageListType : BindingHolder<List<Image>>() {}
