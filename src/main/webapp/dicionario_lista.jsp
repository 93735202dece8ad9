<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>Dicionário</title>
</head>
<body>
	<table border="1">
		<thead>
			<tr><th>Id</th><th>Abreviação</th><th>Expansão</th><th>Categoria</th><th>Texto</th></tr>
		</thead>
		<tbody>
			<c:forEach items="${abreviaturas}" var="a">
				<tr><td>${a.idAbreviacao}</td><td>${a.abreviacao}</td><td>${a.expansao}</td><td>${a.categoria}</td><td>${a.texto}</td></tr>
			</c:forEach>
		</tbody>
	</table>
	<p><a href="index.html">Início</a></p>
</body>
</html>
