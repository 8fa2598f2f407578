/*
 * Binds one option category per row: a flexbox list of choices, a flexbox list of current
 * selections, and an add button with a text input for custom entries. bindItem seeds the selection
 * from taskParams, lets a matching entry in options override it, and reports every change through
 * selectionListener. The selected set is a per-bind LinkedHashSet shared with the toggle, remove,
 * add and editor listeners, which use addSelection and notifySelectionChanged to keep both lists
 * and the listener in step. The limit is 1 when status is 0, otherwise maxSelected.
 */
package unnamed

import android.app.Activity
import android.view.View
import android.widget.Toast
import com.tellevia.talky.app.TalkyApplication
import com.tellevia.talky.bean.OptionDetail
import com.tellevia.talky.bean.OtherOption
import com.tellevia.talky.bean.TaskParams
import com.tellevia.talky.databinding.ItemOtherBinding
import com.funnyai.chatplay.R
import com.google.android.flexbox.FlexboxLayoutManager

class OtherOptionAdapter(var multiSelect: Boolean, val activity: Activity) :
    BaseItemAdapter<OtherOption, ItemOtherBinding>(null) {

    /**
     * Saved selections by category code; an entry whose code matches the bound row replaces
     * whatever taskParams produced.
     */
    val options = mutableListOf<OtherOption>()
    var taskParams: TaskParams? = null
    /**
     * Called with the category code and a copy of the selections on each change, including during
     * bind.
     */
    var selectionListener: ((String, List<OptionDetail>) -> Unit)? = null

    override fun bindItem(binding: ItemOtherBinding, item: OtherOption, position: Int) {
        val model = item
        val rvOption =  binding.listOption
        val rvSelect =  binding.listSelected
        val nsfwType = model.code
        // Both adapters and the set are created anew on every bind, so selection state does not
        // carry over between rows; the lazies are forced at once when assigned to the lists.
        val selectedAdapter = lazy { OtherSelectedItemBinder() }
        val nsfwAdapter = lazy { OptionDetailAdapter() }
        // Insertion-ordered without duplicates, so an equal option is kept once and selections
        // appear in the order picked.
        val selectedList = LinkedHashSet<OptionDetail>()

        binding.title.text = model.nameEn
        binding.icRequired.visibility =
            if (model.isRequire == 1) View.VISIBLE else View.GONE

        rvSelect.layoutManager = FlexboxLayoutManager(TalkyApplication.instance)
        rvOption.layoutManager = FlexboxLayoutManager(TalkyApplication.instance)
        rvSelect.adapter = selectedAdapter.value
        rvOption.adapter = nsfwAdapter.value

        // 初始选项列表
        val baseOptions = if (multiSelect) model.nsfwOn else model.nsfwOff
        // multiSelect shows the nsfwOn options, otherwise the nsfwOff ones.
        nsfwAdapter.value.setItems(baseOptions)

        // 展开逻辑
        binding.switchExpand.setOnClickListener(OtherOptionExpandListener(binding))

        // 从 taskParams 中获取初始选项值
        taskParams?.let { params ->
            val propertyMap = mapOf(
                "type_hair_style" to params.hairStyle,
                "type_hair_color" to params.hairColor,
                "type_face" to params.face,
                "type_specie" to params.specie,
                "type_figure" to params.figure,
                "type_breast" to params.breast,
                "type_skin" to params.skin,
                "type_descent" to params.descent,
                "type_action" to params.action,
                "type_clothes" to params.clothes,
                "type_scenes" to params.scenes,
                "type_angle" to params.angle,
                "type_distance" to params.distance,
                "type_sexual_positions" to params.sexualPositions
            )

            // 将 params 中的值与选项的 prompt 匹配，匹配成功的选项加入 list
            propertyMap[nsfwType]?.let { matchValues ->
                val currentList = nsfwAdapter.value.items
                // Keeps each shown option whose prompt matches at least one value stored in
                // taskParams for this category.
                val matchedDetails = currentList.filter { detail ->
                    matchValues.any { value ->
                        if (nsfwType == "type_sexual_positions") {
                            // 按编辑距离计算相似度
                            val prompt = detail.prompt
                            // Edit-distance table: cell [i][j] holds the distance between the
                            // first i characters of value and the first j of prompt.
                            val distances = Array(value.length + 1) { IntArray(prompt.length + 1) }
                            for (i in 0..value.length) {
                                for (j in 0..prompt.length) {
                                    distances[i][j] = when {
                                        i == 0 -> j
                                        j == 0 -> i
                                        else -> minOf(
                                            distances[i - 1][j] + 1,
                                            distances[i][j - 1] + 1,
                                            distances[i - 1][j - 1] + if (value[i - 1] == prompt[j - 1]) 0 else 1
                                        )
                                    }
                                }
                            }
                            // Distance over the longer length; e.g. "doggy" against "doggie" has
                            // distance 2 and max length 6, so 1 - 2/6 ≈ 0.67 passes 0.6. Two empty
                            // strings give 0/0, which is NaN and fails the test.
                            val similarity = 1.0 -
                                distances[value.length][prompt.length].toDouble() / maxOf(value.length, prompt.length)
                            similarity >= 0.6
                        } else {
                            // Every other category needs the whole prompt to match, ignoring case.
                            value.equals(detail.prompt, ignoreCase = true)
                        }
                    }
                }

                // Matches replace the selection; with none, the selection becomes empty and the
                // listener still fires.
                selectedList.clear()
                selectedList.addAll(matchedDetails)
                selectionListener?.invoke(nsfwType, ArrayList(selectedList))

                selectedAdapter.value.setItems(ArrayList(selectedList))
                nsfwAdapter.value.setSelectedItems(ArrayList(selectedList))
            }
        }

        // 如果有与当前 nsfwType 匹配的 OtherOption，则用它替换选中项
        options.firstOrNull { it.code == nsfwType }?.let { option ->
            selectedList.clear()
            // Saved values replace the taskParams matches, and the listener fires a second time.
            option.value.forEach { selectedList.add(it) }
            selectionListener?.invoke(nsfwType, ArrayList(selectedList))
            selectedAdapter.value.setItems(ArrayList(selectedList))
            nsfwAdapter.value.setSelectedItems(ArrayList(selectedList))
        }

        // 最大可选数量 = 这里 model.status == 0 则只能 1 个，否则按 maxSelected 控制
        val maxSelectedCount = if (model.status == 0) 1 else model.maxSelected
        // Checked once at bind; e.g. status 0 with one saved selection disables the input and
        // hides the add button.
        val canAddMore = selectedList.size < maxSelectedCount
        binding.input.isEnabled = canAddMore
        binding.add.visibility = if (canAddMore) View.VISIBLE else View.GONE

        // 移除已选内容
        selectedAdapter.value.clickListener = OtherOptionRemoveHandler(
            selectedList,
            this,
            model,
            binding,
            nsfwAdapter
        )

        // 选项点击
        nsfwAdapter.value.itemClickListener = OptionToggleAction(
            maxSelectedCount,
            this,
            selectedAdapter,
            nsfwAdapter,
            model,
            binding,
            selectedList
        )


        // 自定义输入：添加按钮与输入框回车
        binding.add.setOnClickListener(
            OtherOptionAddClickListener(
                maxSelectedCount,
                this,
                selectedAdapter,
                nsfwAdapter,
                model,
                binding,
                selectedList
            )
        )

        // Shares the limit and the set with the add button, so both ways of entering text obey the
        // same cap.
        binding.input.setOnEditorActionListener(
            OtherOptionEditorListener(
                maxSelectedCount,
                this,
                selectedAdapter,
                nsfwAdapter,
                model,
                binding,
                selectedList
            )
        )
    }

    companion object {
        /**
         * Sends one copy of the set to both lists and the listener, so all of them see the same
         * snapshot.
         */
        fun notifySelectionChanged(
            selectedList: LinkedHashSet<OptionDetail>,
            adapter: OtherOptionAdapter,
            model: OtherOption,
            selectedAdapter: Lazy<OtherSelectedItemBinder>,
            nsfwAdapter: Lazy<OptionDetailAdapter>
        ) {
            val selectedItems = ArrayList(selectedList)
            selectedAdapter.value.setItems(selectedItems)
            nsfwAdapter.value.setSelectedItems(selectedItems)
            adapter.selectionListener?.invoke(model.code, selectedItems)
        }

        fun addSelection(
            selectedList: LinkedHashSet<OptionDetail>,
            maxSelectedCount: Int,
            binding: ItemOtherBinding,
            adapter: OtherOptionAdapter,
            model: OtherOption,
            selectedAdapter: Lazy<OtherSelectedItemBinder>,
            nsfwAdapter: Lazy<OptionDetailAdapter>,
            item: OptionDetail
        ) {
            val inputLayout = binding.input

            // At the limit a toast shows the maximum and nothing is added; e.g. limit 3 with 3
            // already selected.
            if (selectedList.size >= maxSelectedCount) {
                Toast.makeText(
                    TalkyApplication.instance,
                    TalkyApplication.instance.getString(
                        R.string.max_selection_limit,
                        maxSelectedCount
                    ),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }

            // Adding an option already in the set keeps the size the same, but the lists and
            // listener are still notified.
            selectedList.add(item)
            notifySelectionChanged(selectedList, adapter, model, selectedAdapter, nsfwAdapter)
            // Reaching the limit with this add disables the input and hides the add button.
            if (selectedList.size >= maxSelectedCount) {
                inputLayout.isEnabled = false
                binding.add.visibility = View.GONE
            }
            WindowInsetsHelper2.hideKeyboard(adapter.activity)
            // The keyboard is hidden and the input cleared even when the item came from an option
            // click rather than typed text.
            inputLayout.text.clear()

        }
    }
}
