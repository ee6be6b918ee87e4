// Stand-in for Minecraft's ClientConnection: an embedded Netty channel carries what the server
// sends into channelRead0; what the client sends goes to the server stand-in.
package net.minecraft;

import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.embedded.EmbeddedChannel;

import java.util.function.Consumer;

public class class_2535 extends SimpleChannelInboundHandler<class_2596<?>> {
    private Channel field_11651;
    private final Consumer<class_2596<?>> server;
    private class_634 listener;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public class_2535(Consumer<class_2596<?>> server) {
        super((Class) class_2596.class);
        this.server = server;
        this.field_11651 = new EmbeddedChannel(this);
    }

    public void setListener(class_634 listener) {
        this.listener = listener;
    }

    public void receive(class_2596<?> packet) {
        ((EmbeddedChannel) field_11651).writeInbound(packet);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void channelRead0(ChannelHandlerContext context, class_2596<?> packet) {
        ((class_2596<class_634>) packet).method_11054(listener);
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext context, Throwable cause) {
        // This stub rethrows the error, where Minecraft's connection disconnects instead.
        throw new RuntimeException(cause);
    }

    public void method_10743(class_2596<?> packet) {
        // The packet goes straight to the consumer here, where Minecraft writes it to the channel.
        server.accept(packet);
    }

    public void method_10747() {
        field_11651.close();
    }
}
