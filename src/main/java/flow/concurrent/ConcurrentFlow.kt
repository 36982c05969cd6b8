/*
 * Flattens a flow of flows by collecting up to a fixed number of inner flows at once and sending
 * all their values into one channel-backed output. The upstream is collected in order, and each
 * inner flow runs in its own coroutine in the producer scope. A semaphore limits how many of these
 * coroutines run together, and values from different inner flows interleave in the order they are
 * emitted.
 */
package flow.concurrent

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.internal.SendingCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore

/**
 * 並行処理を行う Flow（非同期処理を Concurrency の数だけ実行する）
 */
@OptIn(InternalCoroutinesApi::class)
internal class ConcurrentFlow<T>(
    private val upstream: Flow<Flow<T>>,
    private val concurrency: Int,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = Channel.BUFFERED,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
) : ChannelFlow<T>(
    context = context,
    capacity = capacity,
    onBufferOverflow = onBufferOverflow
) {

    /**
     * 指定された context, capacity, onBufferOverflow で新しい [ConcurrentFlow] を生成する
     *
     * @return ChannelFlow<T>
     */
    override fun create(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): ChannelFlow<T> =
        ConcurrentFlow(upstream, concurrency, context, capacity, onBufferOverflow)

    /**
     * toString 向けに Concurrency を文字列化する
     *
     * @return 文字列
     */
    override fun additionalToStringProps(): String {
        return "concurrency=$concurrency"
    }

    /**
     * 内側の Flow を Concurrency の数まで並行して収集し、結果を scope に送出する
     */
    override suspend fun collectTo(scope: ProducerScope<T>) {
        // Each permit stands for one running inner flow. With concurrency 2, the third inner flow
        // waits in acquire until one of the first two completes.
        val semaphore = Semaphore(concurrency)
        val collector = SendingCollector(scope)

        // When the collecting context has no Job, the cancellation check below is skipped.
        val currentJob = coroutineContext[Job]

        upstream.collect { initialRequest ->
            // ジョブがあるなら親ジョブの有効性チェック
            currentJob?.ensureActive()

            // Acquiring before launching suspends the upstream collection itself, so no further
            // inner flows are pulled while all permits are in use.
            semaphore.acquire()

            scope.launch {
                try {
                    initialRequest.collect(collector)
                } finally {
                    semaphore.release()
                }
            }
        }
    }

    /**
     * produce extension for [ConcurrentFlow]
     *
     * @return ReceiveChannel<T>
     */
    override fun produceImpl(scope: CoroutineScope): ReceiveChannel<T> =
        scope.produce(
            context = context,
            capacity = capacity,
            block = { collectTo(this) }
        )
}
