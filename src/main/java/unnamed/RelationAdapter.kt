/*
 * Binds a row that shows two people, their names and the relation between them, and loads both
 * avatars asynchronously. Each avatar gets its own ImageLoadCallback, which serves as its
 * request's callback and all four listener hooks. The remove button hands the item to
 * ImageItemClickListener.
 */
package unnamed

import androidx.core.content.ContextCompat
import com.tellevia.talky.databinding.ItemRelationBinding
import com.funnyai.chatplay.R

class RelationAdapter : BaseItemAdapter<ImageItem, ItemRelationBinding>(null) {

    var onItemClick: ((ImageItem) -> Unit)? = null

    override fun bindItem(
        binding: ItemRelationBinding,
        item: ImageItem,
        position: Int
    ) {
        val first = item.first
        val second = item.second

        // Both avatars load with the avatar holder as placeholder and a 300 ms crossfade
        val firstAvatar = binding.a1
        val firstUrl = first.avatar
        // mutate gives each placeholder its own drawable state, so changing one does not affect
        // other users of the same resource.
        val firstPlaceholder = ContextCompat.getDrawable(firstAvatar.context, R.drawable.collect_avatar_holder)?.mutate()
        val firstTransformation = ImageLoadCallback()
        val firstLoader = ImageLoaders.loaderFor(firstTransformation, firstAvatar, 2, firstAvatar)
        val firstRequest = ImageLoadRequest.Builder(firstAvatar.context)
        firstRequest.data = firstUrl
        firstRequest.target(firstAvatar)
        firstRequest.crossfade(300)
        firstRequest.callback(firstTransformation)
        firstRequest.placeholder(firstPlaceholder)
        firstRequest.listener = ImageLoadListener(firstTransformation, firstTransformation, firstTransformation, firstTransformation)
        // enqueue starts the load asynchronously, and the placeholder shows until it finishes.
        firstLoader.enqueue(firstRequest.build())

        val secondAvatar = binding.a2
        val secondUrl = second.avatar
        val secondPlaceholder = ContextCompat.getDrawable(secondAvatar.context, R.drawable.collect_avatar_holder)?.mutate()
        val secondTransformation = ImageLoadCallback()
        val secondLoader = ImageLoaders.loaderFor(secondTransformation, secondAvatar, 2, secondAvatar)
        val secondRequest = ImageLoadRequest.Builder(secondAvatar.context)
        secondRequest.data = secondUrl
        secondRequest.target(secondAvatar)
        secondRequest.crossfade(300)
        secondRequest.callback(secondTransformation)
        secondRequest.placeholder(secondPlaceholder)
        secondRequest.listener = ImageLoadListener(secondTransformation, secondTransformation, secondTransformation, secondTransformation)
        secondLoader.enqueue(secondRequest.build())

        binding.t1.text = first.name
        binding.t2.text = second.name
        binding.t3.text = item.relation

        // A new listener is set on every bind, so it always holds the item from the latest bind.
        binding.remove.setOnClickListener(ImageItemClickListener(this, item))
    }
}
