package io.loli.restloli.example;

import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;

// Example resource, served by the tests and by mvn jetty:run
@Path("/hello")
public class Hello {

	@GET
	public String hello() {
		return "hello";
	}

	@POST
	@Path("post")
	public String post() {
		return "posted";
	}

	// no HTTP annotation: not served
	public String plain() {
		return "plain";
	}
}
