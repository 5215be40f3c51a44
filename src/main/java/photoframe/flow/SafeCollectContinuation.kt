package photoframe.flow

/**
 * Exceptions from emit are caught, so the caller always gets an EmitResult back.
 */
private suspend fun ValueEmitter.emitValue(value: Any?): EmitResult {
    val result = runCatching {
        emit(value)
    }
    // A failed emit is reported as a failure holding its cause instead of being thrown.
    return EmitResult(if (result.isFailure) EmitFailure(result.exceptionOrNull()) else Unit)
}
