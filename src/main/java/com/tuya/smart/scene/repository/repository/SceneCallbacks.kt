/*
 * IResultCallback adapters, one per scene-service call, each holding the continuation of a
 * suspended caller and resuming it from either onSuccess or onError. They differ mainly in how a
 * null success is read. The Boolean callbacks other than SaveRecommendSceneDataCallback turn null
 * into false, CountLimitCallback throws on null, and the scene and scene-list callbacks pass null
 * through. Every callback ignores errorCode.
 */
package com.tuya.smart.scene.repository.repository

import com.tuya.smart.scene.api.IResultCallback
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.ext.CountLimit
import com.tuya.smart.scene.model.result.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

// Callbacks of the scene service that resume DefaultSceneRepository's suspended calls: a failure
// resumes with the service's message as an exception (or as Result.Error where the call returns a Result).

class RemoteSimpleSceneAllCallback(private val continuation: Continuation<Result<List<NormalScene>?>>) : IResultCallback<List<NormalScene>> {
    /**
     * Even a null list is wrapped in Success, so callers must handle Success(null) as well as a
     * list.
     */
    override fun onSuccess(result: List<NormalScene>?) {
        continuation.resume(Result.Success(result))
    }

    override fun onError(errorCode: String?, errorMessage: String?) {
        // Resumes normally rather than throwing, so the caller has to check for Result.Error
        // instead of catching.
        continuation.resume(Result.Error(Exception(errorMessage)))
    }
}

/**
 * Passes a null list through unchanged, so the caller gets null, not an empty list.
 */
class SceneALlMemberCacheCallback(private val continuation: Continuation<List<NormalScene>?>) : IResultCallback<List<NormalScene>> {
    override fun onSuccess(result: List<NormalScene>?) {
        continuation.resume(result)
    }

    override fun onError(errorCode: String?, errorMessage: String?) {
        continuation.resumeWithException(Exception(errorMessage))
    }
}

class SceneDetailDataCallback(private val continuation: Continuation<NormalScene?>) : IResultCallback<NormalScene> {
    /**
     * Passes a null scene through; the caller decides what a missing detail means.
     */
    override fun onSuccess(result: NormalScene?) {
        continuation.resume(result)
    }

    override fun onError(errorCode: String?, errorMessage: String?) {
        continuation.resumeWithException(Exception(errorMessage))
    }
}

class DeleteSceneDataCallback(private val continuation: Continuation<Boolean>) : IResultCallback<Boolean> {
    override fun onSuccess(result: Boolean?) {
        // A null result reads as false, so a caller cannot tell a missing answer from a refused
        // delete.
        continuation.resume(result ?: false)
    }

    override fun onError(errorCode: String?, errorMessage: String?) {
        continuation.resumeWithException(Exception(errorMessage))
    }
}

class DeleteBatchSceneDataCallback(private val continuation: Continuation<Boolean>) : IResultCallback<Boolean> {
    override fun onSuccess(result: Boolean?) {
        // Same null-as-false rule as the single delete.
        continuation.resume(result ?: false)
    }

    override fun onError(errorCode: String?, errorMessage: String?) {
        continuation.resumeWithException(Exception(errorMessage))
    }
}

class SaveSceneCallback(private val continuation: Continuation<NormalScene?>) : IResultCallback<NormalScene> {
    /**
     * The saved scene the service returns may be null and is passed on as is.
     */
    override fun onSuccess(result: NormalScene?) {
        continuation.resume(result)
    }

    override fun onError(errorCode: String?, errorMessage: String?) {
        continuation.resumeWithException(Exception(errorMessage))
    }
}

class ModifySceneCallback(private val continuation: Continuation<NormalScene?>) : IResultCallback<NormalScene> {
    /**
     * Like the save callback, a null scene reaches the caller unchanged.
     */
    override fun onSuccess(result: NormalScene?) {
        continuation.resume(result)
    }

    override fun onError(errorCode: String?, errorMessage: String?) {
        continuation.resumeWithException(Exception(errorMessage))
    }
}

class SortSceneListDataCallback(private val continuation: Continuation<Boolean>) : IResultCallback<Boolean> {
    override fun onSuccess(result: Boolean?) {
        // A null result reads as false.
        continuation.resume(result ?: false)
    }

    override fun onError(errorCode: String?, errorMessage: String?) {
        continuation.resumeWithException(Exception(errorMessage))
    }
}

class EnableAutomationCallback(private val continuation: Continuation<Boolean>) : IResultCallback<Boolean> {
    override fun onSuccess(result: Boolean?) {
        // Enabling and disabling both read a null result as false.
        continuation.resume(result ?: false)
    }

    override fun onError(errorCode: String?, errorMessage: String?) {
        continuation.resumeWithException(Exception(errorMessage))
    }
}

class DisableAutomationCallback(private val continuation: Continuation<Boolean>) : IResultCallback<Boolean> {
    override fun onSuccess(result: Boolean?) {
        continuation.resume(result ?: false)
    }

    override fun onError(errorCode: String?, errorMessage: String?) {
        continuation.resumeWithException(Exception(errorMessage))
    }
}

class EnableAutomationWithTimeCallback(private val continuation: Continuation<Result<Boolean>>) : IResultCallback<Boolean> {
    override fun onSuccess(result: Boolean?) {
        // A null result becomes Success(false). Failures arrive as Result.Error, as in
        // RemoteSimpleSceneAllCallback, so this caller never sees an exception from here.
        continuation.resume(Result.Success(result ?: false))
    }

    override fun onError(errorCode: String?, errorMessage: String?) {
        continuation.resume(Result.Error(Exception(errorMessage)))
    }
}

class CountLimitCallback(private val continuation: Continuation<CountLimit>) : IResultCallback<CountLimit> {
    override fun onSuccess(result: CountLimit?) {
        // The continuation takes a non-null CountLimit, so a null success throws Exception("Not
        // Result") instead of resuming.
        result?.let { continuation.resume(it) } ?: continuation.resumeWithException(Exception("Not Result"))
    }

    override fun onError(errorCode: String?, errorMessage: String?) {
        continuation.resumeWithException(Exception(errorMessage))
    }
}

class SaveRecommendSceneDataCallback(private val continuation: Continuation<Boolean?>) : IResultCallback<Boolean> {
    override fun onSuccess(result: Boolean?) {
        // This is the only Boolean callback here that keeps null, since its continuation takes
        // Boolean?.
        continuation.resume(result)
    }

    override fun onError(errorCode: String?, errorMessage: String?) {
        continuation.resumeWithException(Exception(errorMessage))
    }
}

class HandleDislikeRecommendSceneDataCallback(private val continuation: Continuation<Boolean>) : IResultCallback<Boolean> {
    override fun onSuccess(result: Boolean?) {
        // A null result reads as false, the same as a declined dislike.
        continuation.resume(result ?: false)
    }

    override fun onError(errorCode: String?, errorMessage: String?) {
        continuation.resumeWithException(Exception(errorMessage))
    }
}
