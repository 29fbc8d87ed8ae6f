/*
 * Loads the home's invalid tap-to-run scenes and automations as soon as the ViewModel is made, and
 * reloads both after deleteAll. DeleteAllAction finds this ViewModel through the activity, so a
 * confirm dialog holding only the activity can start the delete. The listener interfaces and diffs
 * serve the two lists' adapters.
 */
package com.tuya.smart.scene.home.invalid

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DiffUtil
import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.core.domain.home.DeleteBatchSceneUseCase
import com.tuya.smart.scene.core.domain.home.LoadInvalidAutomationListUseCase
import com.tuya.smart.scene.core.domain.home.LoadInvalidManualListUseCase
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.result.data
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/** The home's invalid tap-to-run scenes and automations (null until loaded), and deleting them all. */
@HiltViewModel
class InvalidSceneViewModel @Inject constructor(
    private val loadInvalidAutomationListUseCase: LoadInvalidAutomationListUseCase,
    private val loadInvalidManualListUseCase: LoadInvalidManualListUseCase,
    private val deleteBatchSceneUseCase: DeleteBatchSceneUseCase
) : ViewModel() {
    /**
     * Null means not loaded yet; after a load it is a list, empty when the call gave no data.
     */
    private val _invalidManualList = MutableStateFlow<List<NormalScene>?>(null)
    val invalidManualList: StateFlow<List<NormalScene>?> = _invalidManualList
    private val _invalidAutomationList = MutableStateFlow<List<NormalScene>?>(null)
    val invalidAutomationList: StateFlow<List<NormalScene>?> = _invalidAutomationList

    init {
        load()
    }

    private fun load() {
        viewModelScope.launch {
            // The two loads run one after another, manual first, so the automation list can still
            // be null while the manual one is set.
            _invalidManualList.value = loadInvalidManualListUseCase(RelationUtil.getRelationId()).data.orEmpty()
            _invalidAutomationList.value = loadInvalidAutomationListUseCase(RelationUtil.getRelationId()).data.orEmpty()
        }
    }

    /** Deletes every invalid scene, then lists them again. */
    fun deleteAll() {
        // Ids are read when the call is made, e.g. 2 manual and 1 automation give 3 ids; lists not
        // yet loaded add none.
        val ids = (_invalidManualList.value.orEmpty() + _invalidAutomationList.value.orEmpty()).map { it.id }
        viewModelScope.launch {
            // load runs once for each value the delete flow emits, not once in all.
            deleteBatchSceneUseCase(Pair(RelationUtil.getRelationId(), ids)).collect { load() }
        }
    }
}

/** "Delete all" confirmed on the invalid scenes screen. */
class DeleteAllAction(private val activity: ComponentActivity) : () -> Unit {
    override fun invoke() {
        // Looks the ViewModel up in the activity's ViewModelStore, so it deletes the lists of the
        // instance that store holds.
        ViewModelProvider(activity)[InvalidSceneViewModel::class.java].deleteAll()
    }
}

/** A tap on an invalid card opens it. */
interface OnInvalidManualClickListener {
    fun launchManualDetail(sceneId: String)
}

interface OnInvalidAutomationClickListener {
    fun launchAutomationDetail(sceneId: String)
}

object InvalidManualDiff : DiffUtil.ItemCallback<NormalScene>() {
    override fun areItemsTheSame(oldItem: NormalScene, newItem: NormalScene): Boolean = oldItem.id == newItem.id
    /**
     * Both diffs compare whole scenes for content and ids for identity.
     */
    override fun areContentsTheSame(oldItem: NormalScene, newItem: NormalScene): Boolean = oldItem == newItem
}

object InvalidAutomationDiff : DiffUtil.ItemCallback<NormalScene>() {
    override fun areItemsTheSame(oldItem: NormalScene, newItem: NormalScene): Boolean = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: NormalScene, newItem: NormalScene): Boolean = oldItem == newItem
}
