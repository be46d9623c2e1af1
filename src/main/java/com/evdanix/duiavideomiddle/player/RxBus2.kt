package com.evdanix.duiavideomiddle.player

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/** An event bus on RxJava 2: posted events reach the subscribers of their type. */
class RxBus2 private constructor() {
    private val bus: Subject<Any> = PublishSubject.create<Any>().toSerialized()

    fun post(event: Any) {
        bus.onNext(event)
    }

    fun <T> toFlowable(type: Class<T>): Flowable<T> =
        bus.toFlowable(BackpressureStrategy.BUFFER).ofType(type)

    companion object {
        private val instance = RxBus2()

        @JvmStatic
        fun getDefault(): RxBus2 = instance
    }
}
