/*
 * Checks that DefaultRemoteRepository turns a 500, a 204 and a refused connection into ERROR
 * resources, and that MainViewModel publishes EMPTY, then LOADING, then SUCCESS or ERROR. The
 * repository tests point Retrofit at a throwaway JDK HttpServer that sends one fixed status, and
 * call the suspend method getTrendingKeywords through runBlocking. The view-model tests use the
 * shared server from TestSupport instead, and an OkHttp interceptor holds every request until a
 * latch opens, so the state before the reply can be read. tearDown stops whatever per-test server
 * is still set.
 */
package com.alnonor.nft.nftkeyboard.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alnonor.nft.nftkeyboard.TestSupport;
import com.alnonor.nft.nftkeyboard.data.APIInterfaces;
import com.alnonor.nft.nftkeyboard.data.models.SearchResponse;
import com.alnonor.nft.nftkeyboard.main.repository.DataRepository;
import com.alnonor.nft.nftkeyboard.main.repository.DefaultRemoteRepository;
import com.alnonor.nft.nftkeyboard.main.viewmodel.MainViewModel;
import com.alnonor.nft.nftkeyboard.util.Status;
import com.ritu.ai.util.DispatcherProvider;
import com.ritu.ai.util.Resource;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** DefaultRemoteRepository's error paths and the states MainViewModel moves through. */
@RunWith(RobolectricTestRunner.class)
public class RemoteRulesTest {
    /**
     * Set only by answering; the unreachable-server test stops its own server and clears this, so
     * tearDown skips it.
     */
    private HttpServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** A server answering every request with the given status and no body. */
    private String answering(int status) throws IOException {
        // Port 0 lets the system pick a free port, which is read back when the URL is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            // A length of -1 tells HttpServer that the response has no body.
            ex.sendResponseHeaders(status, -1);
            ex.close();
        });
        server.start();
        // Retrofit rejects a base URL that does not end in a slash.
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Resource<SearchResponse> trending(String baseUrl) throws InterruptedException {
        APIInterfaces api = new Retrofit.Builder().baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create()).build().create(APIInterfaces.class);
        DefaultRemoteRepository repository = new DefaultRemoteRepository(api);
        // From Java, a Kotlin suspend function takes a Continuation as an extra last argument, so
        // runBlocking's continuation is passed straight through; the raw cast is why the warnings
        // are suppressed.
        return (Resource<SearchResponse>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> repository.getTrendingKeywords("x", (Continuation) continuation));
    }

    @Test
    public void httpErrorBecomesErrorWithTheStatusMessage() throws Exception {
        Resource<SearchResponse> result = trending(answering(500));
        assertEquals(Status.ERROR, result.getStatus());
        // The repository passes on the reason phrase that the JDK server sends with a 500.
        assertEquals("Internal Server Error", result.getMessage());
        assertNull(result.getData());
    }

    @Test
    public void successWithoutBodyIsAnError() throws Exception {
        // Retrofit gives a null body for a 204, so the call succeeds but carries no data.
        assertEquals(Status.ERROR, trending(answering(204)).getStatus());
    }

    @Test
    public void unreachableServerIsAnErrorWithTheExceptionMessage() throws Exception {
        // Binding and then stopping the server leaves a URL whose connection is refused, so the
        // call ends in an exception and not in an HTTP status.
        String url = answering(200);
        server.stop(0);
        server = null;
        Resource<SearchResponse> result = trending(url);
        assertEquals(Status.ERROR, result.getStatus());
        assertNotNull(result.getMessage());
    }

    /** The answer of every request waits for the latch, so the state before it can be read. */
    private static MainViewModel viewModel(CountDownLatch answer) {
        // Every step runs on the paused main looper, so each state stays until the test idles it.
        DispatcherProvider direct = new DispatcherProvider() {
            @Override public CoroutineDispatcher getMain() { return Dispatchers.getMain(); }
            @Override public CoroutineDispatcher getIo() { return Dispatchers.getMain(); }
            @Override public CoroutineDispatcher getDefault() { return Dispatchers.getMain(); }
            @Override public CoroutineDispatcher getUnconfined() { return Dispatchers.getMain(); }
        };
        // The interceptor runs on OkHttp's thread, so waiting on the latch parks only the request
        // and never the main looper; a latch of 0 lets the request through at once.
        OkHttpClient http = new OkHttpClient.Builder().addInterceptor(chain -> {
            try {
                answer.await();
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            return chain.proceed(chain.request());
        }).build();
        // The stub server's url has no trailing slash.
        APIInterfaces api = new Retrofit.Builder().baseUrl(TestSupport.server().url() + "/").client(http)
                .addConverterFactory(GsonConverterFactory.create()).build().create(APIInterfaces.class);
        return new MainViewModel(new DataRepository(new DefaultRemoteRepository(api)), direct);
    }

    @Test
    public void viewModelGoesFromEmptyThroughLoadingToSuccess() {
        CountDownLatch answer = new CountDownLatch(1);
        MainViewModel model = viewModel(answer);
        assertEquals(Status.EMPTY, model.getKeywordResponse().getValue().getStatus());
        model.fetchKeywords(TestSupport.ALICE);
        // Idling runs the launched coroutine up to the network call, which is held at the latch,
        // so LOADING is still the value.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Status.LOADING, model.getKeywordResponse().getValue().getStatus());
        // The reply comes back on OkHttp's thread, so waitFor has to keep idling the main looper
        // until SUCCESS is posted.
        answer.countDown();
        TestSupport.waitFor("keywords", () -> model.getKeywordResponse().getValue().getStatus() == Status.SUCCESS);
        // The stub server lists the most frequent category of ALICE's NFTs first.
        assertEquals("art", model.getKeywordResponse().getValue().getData().getTrending_words().get(0));
    }

    @Test
    public void viewModelErrorCarriesTheFixedMessage() {
        MainViewModel model = viewModel(new CountDownLatch(0));
        // A blank address is trimmed to empty and refused by the stub server; the view model
        // reports its own message, "Error", not the server's.
        model.uploadNFTAddress(" ", "polygon", false);
        TestSupport.waitFor("upload answer", () -> model.getResponse().getValue().getStatus() == Status.ERROR);
        assertEquals("Error", model.getResponse().getValue().getMessage());
    }
}
