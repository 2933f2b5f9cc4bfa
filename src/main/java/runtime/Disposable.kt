package runtime

typealias Disposable = kotlinx.coroutines.DisposableHandle
