/*
 * Shows speech entries parsed from the speech.txt asset in a RecyclerView, grouped under
 * single-letter header rows, and supports section lookup for fast scrolling. The init block parses
 * and sorts the entries off the main thread, then appends them and refreshes on the main thread.
 * getItemViewType treats a row with an empty code as a header (type 1), and onCreateViewHolder and
 * onBindViewHolder choose the layout from that type. Clicking an entry stores its code in
 * selectedText, redraws every row so the highlight moves, then calls clickListener.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.SectionIndexer
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tellevia.talky.app.TalkyApplication
import com.tellevia.talky.bean.Speech
import com.tellevia.talky.databinding.ItemSectionBinding
import com.tellevia.talky.databinding.ItemSpeechBinding
import com.tellevia.talky.moshi.MoshiHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SpeechAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), SectionIndexer {

    /**
     * Split on commas into 26 section labels, so section index 0 is "A" and 25 is "Z".
     */
    val sectionLetters = "A,B,C,D,E,F,G,H,I,J,K,L,M,N,O,P,Q,R,S,T,U,V,W,X,Y,Z"
    val speeches = arrayListOf<Speech>()
    /**
     * Compared with each row's code without regard to case, so the highlight decides which row
     * appears selected.
     */
    var selectedText: String = AppSettings.translateCode
    var clickListener: ((Speech) -> Unit)? = null

    init {
        CoroutineScope(Dispatchers.Main).launch {
            delay(1)
            val rows = arrayListOf<Speech>()
            // Rows are collected in a local list and only added to speeches back on the main
            // thread, so the adapter's list is never changed from the background thread.
            withContext(Dispatchers.Default) {
                val text = TalkyApplication.instance.assets.open("speech.txt").reader().use { it.readText() }
                // A parse failure yields null. In that case rows stays empty, and the adapter
                // shows nothing, not even the "A" header.
                val speechList = runCatching {
                    val moshi = MoshiHelper.builder().build()
                    moshi.adapter<List<Speech>>(StringSpeechList().type).fromJson(text)
                }.getOrNull()
                // Sort by first letter and insert a section header before each new letter.
                speechList?.let { list ->
                    var lastLetter = "A"
                    // An "A" header is always added first. If the first sorted entry starts with
                    // "B", the list opens with an "A" header followed directly by a "B" header.
                    rows.add(Speech(name = "A"))
                    list.sortedWith(SpeechCharComparator).forEach { speech ->
                        val currentLetter = speech.name.first().toString().uppercase()
                        if (currentLetter != lastLetter) {
                            rows.add(Speech(name = currentLetter))
                            lastLetter = currentLetter
                        }
                        rows.add(speech)
                    }
                }
            }
            speeches.addAll(rows)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = speeches.size

    override fun getItemViewType(position: Int): Int {
        return if (speeches[position].code.isEmpty()) 1 else 0
    }

    /**
     * Returns the index of the first row whose first letter matches the section label. Since each
     * letter's header comes before its entries, this is usually the header row. For example,
     * sectionIndex 2 gives the "C" header. It returns -1 when no row has that letter, and an index
     * outside 0 to 25 throws.
     */
    override fun getPositionForSection(sectionIndex: Int): Int {
        speeches.forEachIndexed { index, speech ->
            val letter = speech.name[0].toString().uppercase()
            if (letter == sectionLetters.split(",")[sectionIndex]) {
                return index
            }
        }
        return -1
    }

    /**
     * Always reports section 0, whatever the position.
     */
    override fun getSectionForPosition(position: Int): Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun getSections(): Array<Any> = sectionLetters.split(",").toTypedArray() as Array<Any>

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        val speech = speeches[pos]
        if (holder is SpeechViewHolder) {
            holder.binding.apply {
                root.text = speech.name
                root.isSelected = speech.code.uppercase() == selectedText.uppercase()
                // A new listener is attached on every bind. notifyDataSetChanged rebinds all rows,
                // so isSelected is recomputed from the new selectedText.
                root.setOnClickListener(object : ViewClickHelper.ClickListener() {
                    override fun onViewClick(view: View) {
                        selectedText = speech.code
                        notifyDataSetChanged()
                        clickListener?.invoke(speech)
                    }
                })
            }
        } else if (holder is SectionViewHolder) {
            holder.binding.apply {
                root.text = speech.name
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        return if (type == 1) {
            SectionViewHolder(parent)
        } else {
            SpeechViewHolder(parent)
        }
    }

    /**
     * Compares only the uppercased first character. sortedWith is stable, so entries sharing a
     * letter keep their file order.
     */
    private object SpeechCharComparator : Comparator<Speech> {
        override fun compare(o1: Speech, o2: Speech): Int {
            return o1.name.first().uppercaseChar().compareTo(o2.name.first().uppercaseChar())
        }
    }

    /**
     * Its type is passed to moshi.adapter to describe List<Speech> for parsing.
     */
    private class StringSpeechList : TypeHolder<List<Speech>>()

    /**
     * The secondary constructor inflates the row without attaching it to the parent, which
     * RecyclerView does itself.
     */
    class SpeechViewHolder(val binding: ItemSpeechBinding) : RecyclerView.ViewHolder(binding.root) {
        constructor(parent: ViewGroup) : this(
            ItemSpeechBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    class SectionViewHolder(val binding: ItemSectionBinding) : RecyclerView.ViewHolder(binding.root) {
        constructor(parent: ViewGroup) : this(
            ItemSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }
}
