package core

typealias LazyValue<T> = Lazy<T>
