package unnamed

import androidx.core.content.ContextCompat
import com.tellevia.talky.databinding.ItemRelationBinding
import com.funnyai.chatplay.R

/**
 * Shows one relation between two people: each person's avatar and name, the relation text, and a
 * remove button.
 */
class RelationAdapter : BaseItemAdapter<ImageItem, ItemRelationBinding>() {

    var onItemClick: ((ImageItem) -> Unit)? = null

    override fun bindItem(
        binding: ItemRelationBinding,
        item: ImageItem,
        position: Int
    ) {
        val first = item.first
        val second = item.second

        // Both avatars load with the avatar holder as placeholder and a 300 ms crossfade
        val firstAvatar = binding.avatarFirst
        val firstUrl = first.avatar
        // mutate() gives this view its own drawable state, so changes to it don't reach other
        // views using the same resource.
        val firstPlaceholder = ContextCompat.getDrawable(firstAvatar.context, R.drawable.collect_avatar_holder)?.mutate()
        val firstTransformation = vx2()
        val firstLoader = y90.b(firstTransformation, firstAvatar, 2, firstAvatar)
        val firstRequest = n91.a(firstAvatar.context)
        firstRequest.c = firstUrl
        firstRequest.i(firstAvatar)
        firstRequest.d(300)
        firstRequest.h(firstTransformation)
        firstRequest.f(firstPlaceholder)
        firstRequest.e_3 = ly(firstTransformation, firstTransformation, firstTransformation, firstTransformation)
        firstLoader.a(firstRequest.b())

        // The same steps as the first avatar. Keep both blocks in step when changing either one.
        val secondAvatar = binding.avatarSecond
        val secondUrl = second.avatar
        val secondPlaceholder = ContextCompat.getDrawable(secondAvatar.context, R.drawable.collect_avatar_holder)?.mutate()
        val secondTransformation = vx2()
        val secondLoader = y90.b(secondTransformation, secondAvatar, 2, secondAvatar)
        val secondRequest = n91.a(secondAvatar.context)
        secondRequest.c = secondUrl
        secondRequest.i(secondAvatar)
        secondRequest.d(300)
        secondRequest.h(secondTransformation)
        secondRequest.f(secondPlaceholder)
        secondRequest.e_3 = ly(secondTransformation, secondTransformation, secondTransformation, secondTransformation)
        secondLoader.a(secondRequest.b())

        binding.nameFirst.text = first.name
        binding.nameSecond.text = second.name
        binding.relation.text = item.relation

        // The remove click is bound to the item itself rather than to its position.
        binding.remove.setOnClickListener(ImageItemClickListener(this, item))
    }
}
