/*
 * Holds one editable group draft for the group-creation screens, loads an existing group into it
 * and validates and saves it. On construction the view model fetches the group for groupId and
 * copies it into the draft through applyGroup. Screens edit the draft, and draftFlow re-emits it.
 * confirm checks the draft, then prepareGroup renumbers roles, uploads images, optionally merges
 * roles, and hands the result to saveGroup. saveGroup creates or updates the group and emits the
 * saved id on progressFlow. The outcome goes out on eventFlow.
 */
package unnamed

import unnamed.GenerateStatus.Finished as GroupCreateEvent
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.tellevia.talky.app.TalkyApplication
import com.tellevia.talky.bean.group.GroupRolesDetail
import com.tellevia.talky.bean.group.Image
import com.tellevia.talky.bean.group.OpeningGuests
import com.tellevia.talky.bean.group.RelationParams
import com.tellevia.talky.db.group.GroupProfileManager
import com.tellevia.talky.db.group.generate.GroupCreate
import com.funnyai.chatplay.R
import java.io.File
import java.util.UUID
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GroupCreateViewModel(val groupId: Int) : BaseViewModel() {

    /** The screens' form: the group of the "group_id" extra, or a new draft under a negative id. */
    constructor(handle: SavedStateHandle) : this(handle["group_id"] ?: -Math.abs(UUID.randomUUID().hashCode()))

    companion object {
        // Lives in the companion, so every instance of this view model and every collector share
        // it. saveGroup emits each saved group id here.
        val progressFlow = SharedFlows.create<Int>(1, 1)
    }

    /** GenerateStatus for the screens, RolesUpdate for the role page of a generated group. */
    val eventFlow = SharedFlows.create<Any>(0, 4)
    /**
     * One draft object for the view model's lifetime: it is changed in place and never replaced,
     * so every post of draftFlow passes this same reference.
     */
    val draft = GroupCreationData()
    /** Emits after every change of the draft the screens make through this view model. */
    val draftFlow = SharedFlows.create<GroupCreationData>(1, 1, BufferOverflow.DROP_OLDEST)
    /**
     * Built on the same draft object that the methods below mutate.
     */
    private val conflictChecker = ConflictChecker(draft)
    /**
     * imageUploader and rolesHelper both resolve through getRepository(), so all three lazies
     * yield this one instance.
     */
    private val repository = lazy(ControllerFactory())
    val imageUploader = lazy { getRepository() }
    private val rolesHelper = lazy { getRepository() }
    private val stateHolder = lazy(NewInstanceSupplier2())

    init {
        // Fills and posts the draft only on success. If the fetch fails, the draft stays in its
        // initial state and nothing is posted.
        viewModelScope.launch(viewModelScope.coroutineContext) {
            getRepository().fetchGroups(groupId).onSuccess { group ->
                applyGroup(group)
                draftFlow.post(draft)
            }
        }
    }

    fun confirm(charge: Boolean) {
        // Reading the lazy value only forces stateHolder to be created. The result is not used.
        stateHolder.value
        // Checks run in order and the first failure wins. Example: one real role plus the id -1
        // entry leaves activeRoles at size 1, so group_par0 is shown even if every other field is
        // empty.
        val validationMsg = with(draft) {
            val activeRoles = groupRoles.filter { it.id != -1 }
            when {
                activeRoles.size < 2 -> TalkyApplication.instance.getString(R.string.group_par0)
                groupName.isEmpty() -> TalkyApplication.instance.getString(R.string.group_par1)
                describe.isEmpty() -> TalkyApplication.instance.getString(R.string.group_par2)
                relations.isEmpty() -> TalkyApplication.instance.getString(R.string.group_par3)
                scenario.isEmpty() -> TalkyApplication.instance.getString(R.string.group_par4)
                firstUser.isEmpty() -> TalkyApplication.instance.getString(R.string.group_par5)
                else -> firstUser.firstOrNull { it.firstMessage.isEmpty() }?.let {
                    TalkyApplication.instance.getString(R.string.group_par6, it.name)
                }
            }
        }

        if (validationMsg != null) {
            showToast(validationMsg)
            return
        }

        viewModelScope.launch {
            // Any exception thrown by prepareGroup or by the emit is caught here and reported as
            // Failed instead of Created.
            progressFlow.runCatching {
                val id = prepareGroup(charge)
                eventFlow.emit(GroupCreateEvent.Created(id))
            }.onFailure {
                eventFlow.emit(GroupCreateEvent.Failed)
            }
        }
    }

    suspend fun createGroup(charge: Boolean) {
        with(draft) {
            // Unlike saveGroup, this keeps the draft's own role ids, the view model's groupId, and
            // cover and image URIs as plain strings, uploads nothing, and saves through the
            // repository.
            GroupCreate(
                groupId = groupId,
                groupName = groupName,
                describe = describe,
                scenario = scenario,
                relationship = relations.map {
                    RelationParams(
                        roleId1 = it.first.id,
                        roleId2 = it.second.id,
                        roleName1 = it.first.name,
                        roleName2 = it.second.name,
                        relation = it.text,
                        gender1 = GenderMapper.toApi(it.first.gender),
                        gender2 = GenderMapper.toApi(it.second.gender)
                    )
                },
                category = category,
                groupAvatar = coverUri?.toString() ?: "",
                isPublic = isPublic,
                nsfw = nsfw,
                createType = createType,
                openingGuests = firstUser.map {
                    OpeningGuests(roleId = it.id, firstMessage = it.firstMessage)
                },
                imageList = images.map {
                    Image(id = it.id, width = it.width, height = it.height, url = it.uri.toString())
                },
                rolesDetail = groupRoles.filter { it.id != -1 }
            ).also { group ->
                getRepository().saveGroup(group)
            }
        }
    }

    fun getRepository(): GroupRoleLookup = repository.value

    /** 0: a group of picked roles (GroupExistActivity); 1: a generated group (FreshGroupActivity). */
    var createType = 0

    /** Takes a role out of the group, its opening message and its relations. */
    fun removeRole(role: GroupRolesDetail) {
        // Matching is by id, so every entry sharing that id is removed, not just the passed
        // object.
        draft.groupRoles.removeAll { it.id == role.id }
        draft.firstUser.removeAll { it.id == role.id }
        draft.relations.removeAll { it.first.id == role.id || it.second.id == role.id }
        draftFlow.post(draft)
    }

    fun removeCover(imageUri: ImageUri) {
        draft.images.remove(imageUri)
        draftFlow.post(draft)
    }

    // Returns the first pair of distinct roles that has no relation defined yet.
    fun findConflict(): ImageItem? {
        with(conflictChecker) {
            val roles = draft.groupRoles
            // Ordered pairs over all groupRoles, including any id -1 entry. For roles [A, B, C]
            // the order tried is (A,B), (A,C), (B,A), (B,C) and so on.
            for (a in roles) {
                for (b in roles) {
                    if (a.id != b.id && !conflicts(a.id, b.id)) {
                        return ImageItem(first = a, second = b, text = "")
                    }
                }
            }
        }
        return null
    }

    fun getActiveRoles(): List<GroupRolesDetail> {
        return draft.groupRoles.filter { it.id != -1 }
    }

    suspend fun saveGroup(
        images: List<Image>,
        roles: List<GroupRolesDetail>,
        relations: List<ImageItem>,
        openingGuests: List<OpeningGuests>,
        charge: Boolean
    ): Int {
        // A cover whose string starts with "http" is kept as is. Any other value is treated as a
        // file path and uploaded, and a null upload result becomes an empty avatar.
        val cover = draft.coverUri?.let { uri ->
            if (uri.toString().startsWith("http")) uri.toString()
            else imageUploader.value.upload(File(uri.toString())) ?: ""
        } ?: ""

        val mappedGroup = GroupCreate(
            groupName = draft.groupName,
            describe = draft.describe,
            scenario = draft.scenario,
            relationship = relations.map {
                RelationParams(
                    roleId1 = it.first.id,
                    roleId2 = it.second.id,
                    roleName1 = it.first.name,
                    roleName2 = it.second.name,
                    relation = it.text,
                    gender1 = GenderMapper.toApi(it.first.gender),
                    gender2 = GenderMapper.toApi(it.second.gender)
                )
            },
            category = draft.category,
            groupAvatar = cover,
            isPublic = draft.isPublic,
            nsfw = draft.nsfw,
            createType = createType,
            openingGuests = openingGuests,
            imageList = images,
            rolesDetail = roles
        )

        // A zero or negative groupId means a draft, so a new group is created and its returned id
        // is used. A positive id is written into the request and updated.
        val id = if (groupId <= 0) {
            getRepository().createGroup(mappedGroup)
        } else {
            mappedGroup.groupId = groupId
            getRepository().updateGroup(mappedGroup)
        }
        // Runs after either branch with the view model's original groupId, not with the id just
        // returned.
        getRepository().deleteGroup(groupId)
        progressFlow.emit(id)
        // Removes the cached profile for the saved id, so a later lookup cannot return the entry
        // from before this save.
        GroupProfileManager.profileCache.remove(GroupProfileManager.buildCacheKey(id))
        return id
    }

    suspend fun prepareGroup(charge: Boolean): Int {
        val helper = rolesHelper.value
        return with(draft) {
            val activeRoles = getActiveRoles()
            // Renumber the active roles 1..n and carry the new ids into relations and opening guests.
            val roleMapping = activeRoles.mapIndexed { idx, role -> role.id to (idx + 1) }.toMap()
            val updatedRoles = groupRoles.map { role ->
                roleMapping[role.id]?.let { role.copy(id = it) } ?: role
            }
            val updatedRelations = relations.map { item ->
                ImageItem(
                    item.first.copy(id = roleMapping[item.first.id] ?: item.first.id),
                    item.second.copy(id = roleMapping[item.second.id] ?: item.second.id),
                    item.text
                )
            }
            val updatedOpeningGuests = firstUser.map { guest ->
                OpeningGuests(roleMapping[guest.id] ?: guest.id, guest.firstMessage)
            }
            val reindexedPool = updatedRoles.filter { it.id != -1 }

            val processedData = ProcessedGroupData(
                roles = reindexedPool,
                relations = updatedRelations,
                firstUser = updatedOpeningGuests
            )

            // Images are uploaded off the main thread before the roles are finalised.
            val images = withContext(Dispatchers.IO) { uploadGroupImages(this@GroupCreateViewModel) }
            // Without charge, the renumbered roles are saved as they are. With charge, the helper
            // merges them on the IO dispatcher first.
            val finalRoles = if (!charge) processedData.roles else withContext(Dispatchers.IO) {
                helper.mergeRoles(processedData, this@GroupCreateViewModel)
            }
            saveGroup(images, finalRoles, processedData.relations, processedData.firstUser, charge)
        }
    }

    suspend fun applyGroup(group: GroupCreate) {
        val pool = group.rolesDetail
        // Each stored relation is resolved against the group's role list. If either side cannot be
        // found, the relation is dropped.
        val relationItems = group.relationship.mapNotNull { req ->
            val r1 = getRepository().findRoleDetail(pool, req.roleId1, GenderMapper.defaultRole())
            val r2 = getRepository().findRoleDetail(pool, req.roleId2, GenderMapper.defaultRole())
            if (r1 != null && r2 != null) ImageItem(r1, r2, req.relation) else null
        }

        // A draft reads its image list straight from the stored URLs. A saved group asks the
        // repository for its remote images instead.
        val images = if (groupId <= 0) {
            group.imageList.map { ImageUri(it.width, Uri.parse(it.url), it.height, it.id) }
        } else {
            getRepository().fetchRemoteImages(group)
        }

        with(draft) {
            groupName = group.groupName
            describe = group.describe
            scenario = group.scenario
            category = group.category
            // An empty avatar string becomes a null cover rather than an empty URI.
            coverUri = group.groupAvatar.takeIf { it.isNotEmpty() }?.let { Uri.parse(it) }
            isPublic = group.isPublic
            nsfw = group.nsfw

            groupRoles.clear()
            val sanitizedPool = group.rolesDetail
            // GenderMapper.defaultRole() is appended only when no role in the pool already has id
            // -1.
            val baseRole = if (sanitizedPool.any { it.id == -1 }) emptyList()
            else listOf(GenderMapper.defaultRole())
            groupRoles.addAll(sanitizedPool + baseRole)

            firstUser.addAll(
                group.openingGuests.mapNotNull { guest ->
                    pool.find { it.id == guest.roleId }?.apply { firstMessage = guest.firstMessage }
                }
            )

            // The qualified receiver is the same draft object as the with block's receiver.
            this@GroupCreateViewModel.draft.images.clear()
            this@GroupCreateViewModel.draft.images.addAll(images)
            this@GroupCreateViewModel.draft.relations.clear()
            this@GroupCreateViewModel.draft.relations.addAll(relationItems)
        }
    }
}
